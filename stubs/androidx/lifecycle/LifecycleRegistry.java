// Stand-in for AndroidX LifecycleRegistry: the current state and its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    public LifecycleState state = LifecycleState.INITIALIZED;
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = LifecycleState.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = LifecycleState.STARTED;
                break;
            case ON_RESUME:
                state = LifecycleState.RESUMED;
                break;
            case ON_DESTROY:
                state = LifecycleState.DESTROYED;
                break;
            // ON_ANY keeps the state and is still sent here, whereas AndroidX throws for it.
            default:
                break;
        }
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) observer.onStateChanged(owner, event);
    }

    @Override
    public void addObserver(LifecycleEventObserver observer) {
        // AndroidX replays events up to the current state here; this stub does not.
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }
}
