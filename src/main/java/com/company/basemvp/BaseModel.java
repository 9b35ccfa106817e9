package com.company.basemvp;

/**
 * Marker for the Model part of a screen's MVP contract.
 */
public interface BaseModel {
}
