package callback;

public interface LiveCallback {
}
