/*
 * Carries a sub-category, a service group and a list of ability strings as an EventClass object;
 * all three are read-only after construction.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

import java.util.List;

public class EventHardwareFilter implements EventClass {

    private List<String> ability;
    private String subCategory;
    private String serviceGroup;

    /**
     * The parameter order differs from the field order, with the sub-category first and the
     * ability list last; the list reference is kept rather than copied.
     */
    public EventHardwareFilter(String subCategory, String serviceGroup, List<String> ability) {
        this.ability = ability;
        this.subCategory = subCategory;
        this.serviceGroup = serviceGroup;
    }

    public List<String> getAbility() {
        return ability;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getServiceGroup() {
        return serviceGroup;
    }
}
