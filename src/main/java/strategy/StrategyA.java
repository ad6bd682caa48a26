/*
 * Returns the constant key material and plain fields used by SecretParams callers for one backend
 * system. Each getter returns a literal, so every call gives identical values.
 */
package strategy;

/**
 * Keys of the "sysA" backend system.
 */
public class StrategyA implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{345,457,241,477,357,509,221,321,493,373,249,469,325,497,229,333,417,377,245,413,309,481,225,317};
    }

    @Override
    public String iv() {
        return "aQ3xK8pZ";
    }

    @Override
    public String md5Key() {
        return "md5-sysA-7Hq2";
    }

    @Override
    public String getConfSystem() {
        return "sysA";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
