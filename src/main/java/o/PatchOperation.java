/*
 * Base for patch operations: each subclass supplies its name, which fills op when constructed, and
 * implements execute.
 */
package o;

public abstract class PatchOperation {
    @JsonKey(value = "op")
    public String op;
    public SlashPath path;

    public abstract String name();

    public PatchOperation() {
        this.op = this.name();
    }

    public abstract void execute(JsApi jsApi);
}
