/*
 * Immutable pair of a decibel reading and a pass flag, compared by value, with equals, hashCode
 * and toString all using both fields.
 */
package app.bridge.model;

public final class AmbientNoiseMeasurement {
    public final double rmsDb;
    public final boolean passed;

    public AmbientNoiseMeasurement(double rmsDb, boolean passed) {
        this.rmsDb = rmsDb;
        this.passed = passed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbientNoiseMeasurement)) {
            return false;
        }
        AmbientNoiseMeasurement that = (AmbientNoiseMeasurement) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        if (Double.compare(this.rmsDb, that.rmsDb) != 0) {
            return false;
        }
        return this.passed == that.passed;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.rmsDb);
        result = 31 * result + Boolean.hashCode(this.passed);
        return result;
    }

    @Override
    public String toString() {
        return "AmbientNoiseMeasurement(rmsDb=" + this.rmsDb + ", passed=" + this.passed + ")";
    }
}
