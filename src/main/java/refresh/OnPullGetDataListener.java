/*
 * The single callback a pull-to-refresh layout uses to ask for new data.
 */
package refresh;

/**
 * Called when a pull on a PtrPullRefreshLayout asks for data.
 */
public interface OnPullGetDataListener {
    void onPullGetData();
}
