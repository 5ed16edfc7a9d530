/*
 * Shared constant holding the base URL that RestClient sets as its endpoint.
 */
package com.galdalix.expert.aa.util;

public interface Cons
{
    String RELEASE_URL="http://api.example";


}
