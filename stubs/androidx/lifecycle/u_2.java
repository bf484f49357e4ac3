// Stand-in for AndroidX LifecycleRegistry: the current state and its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class u_2 extends Lifecycle {
    public n_2 f = n_2.INITIALIZED;
    private final j_2 owner;
    private final List<r_2> observers = new ArrayList<>();

    public u_2(j_2 owner) {
        this.owner = owner;
    }

    public void U(m_2 event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                f = n_2.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                f = n_2.STARTED;
                break;
            case ON_RESUME:
                f = n_2.RESUMED;
                break;
            case ON_DESTROY:
                f = n_2.DESTROYED;
                break;
            default:
                break;
        }
        for (r_2 observer : new ArrayList<>(observers)) observer.c(owner, event);
    }

    @Override
    public void a(r_2 observer) {
        observers.add(observer);
    }

    @Override
    public void M(r_2 observer) {
        observers.remove(observer);
    }
}
