/*
 * Returns the constant key material and plain fields used by SecretParams callers for one backend
 * system. Each getter returns a literal, so every call gives identical values.
 */
package strategy;

/**
 * Keys of the "sysE" backend system.
 */
public class StrategyE implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{285,485,249,473,325,509,229,373,457,369,241,469,321,417,221,349,493,333,245,505,317,437,225,293};
    }

    @Override
    public String iv() {
        return "eT7cM3zJ";
    }

    @Override
    public String md5Key() {
        return "md5-sysE-5Vr8";
    }

    @Override
    public String getConfSystem() {
        return "sysE";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
