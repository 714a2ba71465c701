package com.brabenex.order.world.illuminaticonspiracy.container.savegame.model;

/**
 * Id, enabled flag and level of an upgrade, the only parts kept in the save game.
 */
public class MinifiedAbstractUpgrade {

    /**
     * Primitive, so SaveGameHelper's == against an upgrade's Integer id compares values.
     */
    private int id;

    /**
     * Kept as text, as stored, not parsed to a boolean here.
     */
    private String enabled;

    /**
     * Kept as text, as the stored upgrades take it, e.g. setActualLevel("1").
     */
    private String actualLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getActualLevel() {
        return actualLevel;
    }

    public void setActualLevel(String actualLevel) {
        this.actualLevel = actualLevel;
    }
}
