// Stand-in for GPUImage's tone curve filter: reads a Photoshop .acv curve stream and holds its
// points, no rendering.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    /** One array of (x, y) points per curve in the file, values as stored (0..255). */
    private PointF[][] curves = new PointF[0][];

    public GPUImageToneCurveFilter() {
    }

    /**
     * Layout (big-endian shorts): version, curve count, then per curve a point count followed by
     * that many (y, x) pairs. The stream is closed afterwards.
     */
    public void setFromCurveFileInputStream(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort();
            int curveCount = in.readShort();
            PointF[][] read = new PointF[curveCount][];
            for (int i = 0; i < curveCount; i++) {
                int pointCount = in.readShort();
                read[i] = new PointF[pointCount];
                for (int j = 0; j < pointCount; j++) {
                    short y = in.readShort();
                    short x = in.readShort();
                    read[i][j] = new PointF(x, y);
                }
            }
            curves = read;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
