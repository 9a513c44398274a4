/*
 * Exposes the algorithm name, salt and iteration count of a hash.
 */
package com.cyrirex.common.utils.codec;

public interface IHash {
    
    String getAlgorithmName();
    
    String getSalt();
    
    int getIterations();
}
