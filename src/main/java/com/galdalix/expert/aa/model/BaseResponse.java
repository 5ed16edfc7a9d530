/*
 * Generic envelope pairing a code and message string with typed data.
 */
package com.galdalix.expert.aa.model;

public class BaseResponse<T>
{
    public String code;
    public String message;
    public T data;

}
