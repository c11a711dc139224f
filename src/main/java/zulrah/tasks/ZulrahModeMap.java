/*
 * Builds a table indexed by PhaseType ordinal that gives five phase types the case numbers 1 to 5
 * for a switch; any ordinal not listed keeps 0. Each assignment has its own try, so a
 * NoSuchFieldError for one constant skips only that entry.
 */
package zulrah.tasks;

/**
 * Maps PhaseType constants to switch case indices.
 */
class ZulrahModeMap {

    private static int[] modeIndices;
    static final int[] phaseTypeIndex;

    static {
        // Must come first, because every assignment below reads modeIndices.
        initModeIndices();
        // Sized to the number of PhaseType values, so every ordinal has a slot and an unmapped one
        // reads as 0, which no mapped case uses.
        phaseTypeIndex = new int[PhaseType.values().length];
        // A constant missing at runtime is left unmapped.
        try {
            phaseTypeIndex[PhaseType.RANGE.ordinal()] = modeIndices[0];
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseTypeIndex[PhaseType.JAD_MAGIC_FIRST.ordinal()] = modeIndices[1];
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseTypeIndex[PhaseType.MELEE.ordinal()] = modeIndices[2];
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseTypeIndex[PhaseType.JAD_RANGE_FIRST.ordinal()] = modeIndices[3];
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseTypeIndex[PhaseType.MAGIC.ordinal()] = modeIndices[4];
        } catch (NoSuchFieldError e) {
        }
    }

    /**
     * Initializes the case indices:
     *   RANGE           -> 1
     *   JAD_MAGIC_FIRST -> 2
     *   MELEE           -> 3
     *   JAD_RANGE_FIRST -> 4
     *   MAGIC           -> 5
     */
    private static void initModeIndices() {
        modeIndices = new int[5];
        modeIndices[0] = 1;
        modeIndices[1] = 2;
        modeIndices[2] = 3;
        modeIndices[3] = 4;
        modeIndices[4] = 5;
    }
}
