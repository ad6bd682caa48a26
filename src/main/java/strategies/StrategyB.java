/*
 * Returns the fixed key material and plain fields that SecretParams callers use for requests to
 * one backend system. Every getter returns a constant, so repeated calls always give the same
 * values.
 */
package strategies;

import strategy.SecretParams;

/**
 * Keys of the "sysB" backend system.
 */
public class StrategyB implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{325,469,229,497,373,425,249,349,485,321,221,457,381,473,241,365,413,333,225,417,317,505,245,293};
    }

    @Override
    public String iv() {
        return "bW4nT7rL";
    }

    @Override
    public String md5Key() {
        return "md5-sysB-3Kx9";
    }

    @Override
    public String getConfSystem() {
        return "sysB";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
