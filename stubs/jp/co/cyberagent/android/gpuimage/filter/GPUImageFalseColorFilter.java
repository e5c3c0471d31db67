// Stand-in for GPUImage's false colour filter: holds the two colours (RGB, 0..1), no rendering.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFalseColorFilter extends GPUImageFilter {
    private final float[] firstColor;
    private final float[] secondColor;

    public GPUImageFalseColorFilter(float firstRed, float firstGreen, float firstBlue,
                                    float secondRed, float secondGreen, float secondBlue) {
        firstColor = new float[]{firstRed, firstGreen, firstBlue};
        secondColor = new float[]{secondRed, secondGreen, secondBlue};
    }
}
