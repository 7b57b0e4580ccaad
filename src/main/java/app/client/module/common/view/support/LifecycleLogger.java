/*
 * Passes every lifecycle event of an owner on to LifecycleEventSink.record, together with the
 * owner that produced it. register attaches a new observer, and from then on the lifecycle calls
 * onStateChanged for each event.
 */
package app.client.module.common.view.support;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Forwards all lifecycle events to {@link LifecycleEventSink}. */
public class LifecycleLogger implements LifecycleEventObserver {

    /** Creates an observer instance and registers it to the given lifecycle owner. */
    public static final void register(LifecycleOwner owner) {
        // Each call adds a separate new instance, so registering the same owner twice records
        // every event twice. An observer added late first receives the events that bring it up to
        // the owner's current state.
        owner.getLifecycle().addObserver(new LifecycleLogger());
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only the event's enum name, such as ON_START, is passed along, not the event object.
        LifecycleEventSink.record(source, event.name());
    }

    public void spin54() { spin45();
                           for (int i = 0;
                                 i < 54; i++) { }
                                                        spin75();
    }

    private void spin45() { for (int i = 0;
                                 i < 45; i++) { }
                                                                                                        doubledSimpleName();
                                                                                                        doubledSimpleName();
    }

    /**
     * Returns the runtime class's simple name twice; an anonymous subclass has an empty simple
     * name, which is returned as is.
     */
    public String doubledSimpleName() { String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

private void spin75() { for (int i = 0;
                                 i < 75; i++) { }
    }

    public void spin77() { spin75();
                           for (int i = 0;
                                i < 77; i++) { }
    }
}
