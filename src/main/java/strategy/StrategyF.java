/*
 * Returns the constant key material and plain fields used by SecretParams callers for one backend
 * system. Each getter returns a literal, so every call gives identical values.
 */
package strategy;

/**
 * Keys of the "sysF" backend system.
 */
public class StrategyF implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{333,433,225,493,349,449,245,381,469,345,221,501,369,457,241,357,417,325,229,413,377,481,249,309};
    }

    @Override
    public String iv() {
        return "fY8dP4kS";
    }

    @Override
    public String md5Key() {
        return "md5-sysF-9Ns3";
    }

    @Override
    public String getConfSystem() {
        return "sysF";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
