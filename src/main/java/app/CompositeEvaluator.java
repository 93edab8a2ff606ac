/*
 * Combines child element evaluators into one test over a root and a node: And passes only when
 * every child passes, and Or passes when any child does, each stopping at the first child that
 * decides the result. The children live in a list whose length is cached in count, which the match
 * loops and the last-element helpers read, so every change to the list must be followed by
 * updateCount.
 */
package app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.jsoup.nodes.Element;

/**
 * Base composite evaluator.
 */
abstract class CompositeEvaluator extends ElementEvaluator {

    final ArrayList<ElementEvaluator> evaluators;
    /**
     * Read instead of evaluators.size(), so refresh it through updateCount after any add.
     */
    int count = 0;

    CompositeEvaluator() {
        evaluators = new ArrayList<>();
    }

    CompositeEvaluator(Collection<ElementEvaluator> evaluators) {
        this();
        this.evaluators.addAll(evaluators);
        updateCount();
    }

    /**
     * Yields null for an empty composite rather than indexing at -1.
     */
    ElementEvaluator last() {
        return (count > 0) ? evaluators.get(count - 1) : null;
    }

    /**
     * Needs a count of at least 1; the size does not change, so count stays valid.
     */
    void replaceLast(ElementEvaluator evaluator) {
        evaluators.set(count - 1, evaluator);
    }

    void updateCount() {
        count = evaluators.size();
    }

    /**
     * Groups two or more evaluators with AND semantics.
     */
    static final class And extends CompositeEvaluator {

        And(Collection<ElementEvaluator> evaluators) {
            super(evaluators);
        }

        And(ElementEvaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches(Element root, Element node) {
            for (int i = 0; i < count; i++) {
                ElementEvaluator s = evaluators.get(i);
                // With no children the loop is skipped and the result is true.
                if (!s.matches(root, node))
                    return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return TextJoiner.join(evaluators, " ");
        }
    }

    /**
     * Groups two or more evaluators with OR semantics.
     */
    static final class Or extends CompositeEvaluator {

        Or(Collection<ElementEvaluator> evaluators) {
            if (count > 1)
                this.evaluators.add(new And(evaluators));
            else
                this.evaluators.addAll(evaluators);
            updateCount();
        }

        Or(ElementEvaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        /**
         * Starts empty; children are appended later through add.
         */
        Or() {
            super();
        }

        public void add(ElementEvaluator evaluator) {
            evaluators.add(evaluator);
            updateCount();
        }

        @Override
        public boolean matches(Element root, Element node) {
            for (int i = 0; i < count; i++) {
                ElementEvaluator s = evaluators.get(i);
                // With no children the result is false.
                if (s.matches(root, node))
                    return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return TextJoiner.join(evaluators, ", ");
        }
    }

}
