// Stand-in for Glide's engine-job listener (type only).
package m2;

public interface EngineJobListener {
}
