/*
 * Maps each Mode ordinal to a case number: DEFAULT gets 1, every other constant 0.
 */
package org.tornetix.shue.kina;

final class ModeSwitchMap {
    static final int[] $SwitchMap$org$tornetix$shue$kina$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$org$tornetix$shue$kina$Mode[Mode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
