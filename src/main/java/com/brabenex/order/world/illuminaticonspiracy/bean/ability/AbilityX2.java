/*
 * State holder for the X2 ability: a "Y"/"N" enabled flag plus a remaining time in milliseconds,
 * which AbilityX2Helper stores and reloads through FastSave.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean.ability;

@SuppressWarnings("WeakerAccess")
public class AbilityX2 {

    private String enabled;

    private Integer timeBeforeUse;

    /**
     * Cooldown length in milliseconds (500 seconds) that AbilityX2Helper substitutes when the
     * stored time is zero.
     */
    public static final Integer DEFAULT_TIME_BEFORE_USE = 500000;

    /* PROPERTIES METHODS */

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public Integer getTimeBeforeUse() {
        return timeBeforeUse;
    }

    public void setTimeBeforeUse(Integer timeBeforeUse) {
        this.timeBeforeUse = timeBeforeUse;
    }

    /* UTILITY METHODS */

    public void reset() {
        // Returns to the idle state: flag "N" and no remaining time.
        this.setEnabled("N");
        this.setTimeBeforeUse(0);
    }

    @Override
    public String toString() {
        return "AbilityX2{" +
                "enabled='" + enabled + '\'' +
                ", timeBeforeUse=" + timeBeforeUse +
                '}';
    }
}
