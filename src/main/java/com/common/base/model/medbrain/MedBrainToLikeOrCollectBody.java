/*
 * Wraps a single content code behind a getter and setter; it is null until set.
 */
package com.common.base.model.medbrain;

public class MedBrainToLikeOrCollectBody
{
    private String contentCode;

    public String getContentCode()
    {
        return contentCode;
    }

    public void setContentCode(String contentCode)
    {
        this.contentCode = contentCode;
    }
}
