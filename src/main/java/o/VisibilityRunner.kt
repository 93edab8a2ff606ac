package o

public class VisibilityRunner(private val logListService: LogListService) :
    ValueSource<LogListResult> {

    /**
     * Reads both byte arrays from [logListService]; a failure of either read gives its own result.
     */
    public override suspend fun fetch(): LogListResult {
        // readBytes runs first; if it throws, fetchBytes is never called.
        val bytes = try {
            logListService.readBytes()
        } catch (e: Exception) {
            // Recoverable errors map to a fixed object; others keep the exception.
            return if (ErrorPolicy.isRecoverable(e)) MenuItemWrapperICS else ReadFailure(e)
        }
        val fetchedBytes = try {
            logListService.fetchBytes()
        } catch (e: Exception) {
            return if (ErrorPolicy.isRecoverable(e)) `MenuItemImpl$1` else FetchFailure(e)
        }
        return LogListResult.Success(bytes, fetchedBytes)
    }

    /**
     * Only Success counts; null and both failure kinds give false.
     */
    public override suspend fun checkResult(value: LogListResult?): Boolean = value is LogListResult.Success

    // Values are not stored.
    public override suspend fun runWith(o: LogListResult) = Unit
}
