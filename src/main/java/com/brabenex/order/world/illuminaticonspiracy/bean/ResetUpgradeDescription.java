/*
 * Room entity for the ResetUpgradeDescription table; all of its columns come from
 * AbstractUpgradeDescription.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.Entity;

import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgradeDescription;

@Entity(tableName = "ResetUpgradeDescription")
public class ResetUpgradeDescription extends AbstractUpgradeDescription {

}
