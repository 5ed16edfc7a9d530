/*
 * Marker interface with no methods; the adapter only stores the instance it receives.
 */
package com.galdalix.expert.cases.block.common;

public interface CaseShowListener {
}
