// Stand-in for the loader's class net.neoforged.fml.common.asm.enumextension.EnumProxy.
package net.neoforged.fml.common.asm.enumextension;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A constant the loader adds to an enum. The stand-in cannot grow an enum at run time, so an enum
 * that mods extend declares spare constants named EXTENDED_*; each proxy takes the next free one on
 * first use and keeps its constructor parameters, which the enum's users read with parametersOf.
 */
public final class EnumProxy<E extends Enum<E>> {
    private static final Map<Enum<?>, List<Object>> PARAMETERS = new IdentityHashMap<>();

    private final Class<E> enumClass;
    private final List<Object> parameters;
    private E value;

    public EnumProxy(Class<E> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = List.of(parameters);
    }

    public synchronized E getValue() {
        if (value == null) {
            for (E constant : enumClass.getEnumConstants()) {
                if (constant.name().startsWith("EXTENDED_") && !PARAMETERS.containsKey(constant)) {
                    value = constant;
                    PARAMETERS.put(constant, parameters);
                    break;
                }
            }
            if (value == null) throw new IllegalStateException("No free extension constant in " + enumClass.getName());
        }
        return value;
    }

    /** The parameters of the proxy that took this constant, or an empty list for a declared one. */
    public static List<Object> parametersOf(Enum<?> constant) {
        return PARAMETERS.getOrDefault(constant, List.of());
    }
}
