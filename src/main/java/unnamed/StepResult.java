package unnamed;

/**
 * Pairs an encoded value with an accepted flag; the no-argument form means rejected, with result
 * 0.
 */
class StepResult {
    public long result;
    public boolean accepted;

    public StepResult() {
    }

    public StepResult(boolean accepted, long result) {
        this.accepted = accepted;
        this.result = result;
    }
}
