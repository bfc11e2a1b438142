// Stand-in for JEI's @JeiPlugin: marks a class JEI creates as a plugin.
package mezz.jei.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JeiPlugin {}
