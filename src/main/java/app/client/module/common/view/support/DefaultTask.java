/*
 * Supplies a TaskRegistry.Task whose call() returns whatever TaskRegistry.Factory.create()
 * produces, with a shared instance in INSTANCE. The doubledName methods return the class's simple
 * name written twice. Several of them first call another one and drop its result, in the chain C
 * to A to D to B, which ends because B calls nothing.
 */
package app.client.module.common.view.support;

public final class DefaultTask implements TaskRegistry.Task {

    /**
     * Shared instance that callers can reuse; the class has no fields, so no state passes between
     * callers through it.
     */
    public static final DefaultTask INSTANCE = new DefaultTask();

    public String doubledNameC() { doubledNameA(); String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

        @Override
        public final Object call() {
            return TaskRegistry.Factory.create();
        }

    

    public String doubledNameD() { doubledNameB(); String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

private void spin76() { for (int i = 0;
                                 i < 76; i++) { }
    }

    private void spin78() { for (int i = 0;
                                 i < 78; i++) { }
    }

    private void spin87() { for (int i = 0;
                                 i < 87; i++) { }
                            doubledNameA();
    }

private String doubledNameA() { doubledNameD(); String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

/**
 * Since the class is final, getClass() is always DefaultTask, so the result is
 * DefaultTaskDefaultTask and the empty-name branch is not reached here.
 */
private String doubledNameB() { String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

}
