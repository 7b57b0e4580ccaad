package app.function;

/** A function of one argument, as the timer helpers take their actions. */
public interface UnaryFunction<P, R> {
    R invoke(P param);
}
