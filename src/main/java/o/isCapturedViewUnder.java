/*
 * Interface that joins two parent interfaces, adds four boolean queries and redeclares isSuspend.
 */
package o;

public interface isCapturedViewUnder<R> extends flingCapturedView<R>, onNestedScrollInternal<R>
{
    boolean isExternal();
    
    boolean isInfix();
    
    boolean isInline();
    
    boolean isOperator();
    
    @Override
    boolean isSuspend();
}
