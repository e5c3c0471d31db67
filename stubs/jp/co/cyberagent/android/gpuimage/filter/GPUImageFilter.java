// Stand-in for GPUImage's GPUImageFilter: the base of the filter stand-ins, which only hold their parameters.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public GPUImageFilter() {
    }
}
