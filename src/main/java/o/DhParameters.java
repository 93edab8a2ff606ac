package o;

import java.math.BigInteger;

/**
 * Represents a group of Diffie-Hellman parameters consisting of a prime, a generator and a subgroup order.
 */
public class DhParameters {

    private final BigInteger prime;
    private final BigInteger subgroupOrder;
    private final BigInteger generator;
    private final int privateValueLength;

    /**
     * Arguments come as prime, generator, subgroup order, then length. Nothing is checked, so
     * values are stored exactly as given.
     */
    public DhParameters(BigInteger p, BigInteger g, BigInteger q, int privateValueLength) {
        this.prime = p;
        this.subgroupOrder = q;
        this.generator = g;
        this.privateValueLength = privateValueLength;
    }

    public int getPrivateValueLength() {
        return privateValueLength;
    }

    public BigInteger getGenerator() {
        return generator;
    }

    public BigInteger getPrime() {
        return prime;
    }

    public BigInteger getSubgroupOrder() {
        return subgroupOrder;
    }

}
