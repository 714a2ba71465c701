/*
 * Plain holder pairing the organize activity rows with their description rows. It has no reset or
 * other logic, unlike the click and idle upgrade containers. Each setter keeps the list it is
 * given, and each getter returns that same list, so changes made through either side are seen by
 * the other.
 */
package com.brabenex.order.world.illuminaticonspiracy.container;

import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;

import java.util.List;

public class OrganizeActivitiesContainer {

    private List<OrganizeActivities> organizeActivitiesList;

    private List<OrganizeActivitiesDescription> organizeActivitiesDescriptionList;

    public List<OrganizeActivities> getOrganizeActivitiesList() {
        return organizeActivitiesList;
    }

    public void setOrganizeActivitiesList(List<OrganizeActivities> organizeActivitiesList) {
        this.organizeActivitiesList = organizeActivitiesList;
    }

    public List<OrganizeActivitiesDescription> getOrganizeActivitiesDescriptionList() {
        return organizeActivitiesDescriptionList;
    }

    public void setOrganizeActivitiesDescriptionList(List<OrganizeActivitiesDescription> organizeActivitiesDescriptionList) {
        this.organizeActivitiesDescriptionList = organizeActivitiesDescriptionList;
    }


}
