package app

/**
 * The scope that a setup block (FirstNoOpSetup, SecondNoOpSetup) is run on. No file calls a
 * member of it, so it holds none.
 */
class SetupScope
