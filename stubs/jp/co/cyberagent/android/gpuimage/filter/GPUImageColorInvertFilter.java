// Stand-in for GPUImage's colour invert filter: no parameters, no rendering.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {
    public GPUImageColorInvertFilter() {
    }
}
