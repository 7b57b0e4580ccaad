package app.jvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Names the class that a file's top-level functions compile into. */
@Target(ElementType.TYPE)
public @interface ClassName {
    String name();
}
