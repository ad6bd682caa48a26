/*
 * Returns the constant key material and plain fields used by SecretParams callers for one backend
 * system. Each getter returns a literal, so every call gives identical values.
 */
package strategy;

/**
 * Keys of the "sysC" backend system.
 */
public class StrategyC implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{309,417,237,505,333,473,225,369,509,341,245,485,349,449,221,329,493,373,241,413,325,481,229,305};
    }

    @Override
    public String iv() {
        return "cE5mV2yH";
    }

    @Override
    public String md5Key() {
        return "md5-sysC-8Pz4";
    }

    @Override
    public String getConfSystem() {
        return "sysC";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
