/*
 * Room entity for the IdleUpgradeDescription table; all of its columns come from
 * AbstractUpgradeDescription.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.Entity;

import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgradeDescription;

@Entity(tableName = "IdleUpgradeDescription")
public class IdleUpgradeDescription extends AbstractUpgradeDescription {

}
