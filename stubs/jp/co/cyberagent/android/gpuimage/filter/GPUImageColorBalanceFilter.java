// Stand-in for GPUImage's colour balance filter: no parameters, no rendering.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
    public GPUImageColorBalanceFilter() {
    }
}
