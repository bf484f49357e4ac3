// Stand-in for AndroidX's CancellationSignal.OnCancelListener.
package signal;

public interface CancelListener {
    void onCancel();
}
