package callback;

public interface DohCallback {
}
