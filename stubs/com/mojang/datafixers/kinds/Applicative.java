// Stand-in for Mojang's library class com.mojang.datafixers.kinds.Applicative.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    /** Combines the boxed values: the function receives their contents in order. */
    <R> App<F, R> applyN(Function<Object[], R> function, List<App<F, ?>> args);

    <A> App<F, A> point(A value);

    interface Mu extends K1 {}
}
