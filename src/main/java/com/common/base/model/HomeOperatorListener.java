/*
 * Callback with one method, delete, that receives a resource's id, its type and its list position.
 */
package com.common.base.model;

public interface HomeOperatorListener {
    void delete(String resourceId, String resourceType, int position);
}
