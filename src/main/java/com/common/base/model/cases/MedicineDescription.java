/*
 * Holds a medicine description string and two string lists, exposed only through getters and
 * setters that store and return the given references.
 */
package com.common.base.model.cases;

import java.util.List;

/**
 * description: 药品说明
 */
public class MedicineDescription {


    /**
     * description : 100g：34.4g
     * multiIndication : ["单发体质复合固体饮料调配时切忌纯果汁，碳酸饮料"]
     * reaction : ["有人使用据报道有口干，腹部不适，血糖增高等不良反应，换用其他含果糖的单糖甜味剂可消失。"]
     */

    private String description;
    /**
     * Both lists stay null until set, and the sample shows each as a one-element list of free
     * text.
     */
    private List<String> multiIndication;
    private List<String> reaction;

    public String getDescription() {
        return description;
    }

    public List<String> getMultiIndication() {
        return multiIndication;
    }

    public List<String> getReaction() {
        return reaction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMultiIndication(List<String> multiIndication) {
        this.multiIndication = multiIndication;
    }

    public void setReaction(List<String> reaction) {
        this.reaction = reaction;
    }
}
