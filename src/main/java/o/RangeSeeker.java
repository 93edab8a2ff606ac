/*
 * Seeks within input by searching forward for positions that createTabLayout.valueOf recognizes,
 * then reading the matched value from a reused scratch object. RangeSeeker passes SeekerImpl and
 * values taken from getStart to the getQuantityString base, together with the caller's floor and
 * ceiling positions.
 */
package o;

import java.io.IOException;

final class RangeSeeker extends getQuantityString {

  public RangeSeeker(getStart getStart, int targetBitrate, long floorTimePosition,
      long ceilingTimePosition) {
    super((end) -> getStart.$values((end)),
        new SeekerImpl(getStart, targetBitrate),
        getStart.valueOf(), 0, getStart.HaptikSDK$b,
        floorTimePosition, ceilingTimePosition, getStart.InstrumentAction(),
        Math.max(6, getStart.HaptikSDK$a));
  }

  static final class SeekerImpl implements a {

    private final getStart start;
    private final int index;

    private final createTabLayout.values scratch;

    private SeekerImpl(getStart getStart, int index) {
      this.start = getStart;
      this.index = index;
      scratch = new createTabLayout.values();
    }

    @Override
    public getQuantityString.InstrumentAction Instrument(getEnd end, long targetTimestampUs) throws IOException {
      // Order matters: the first search stops at the first match, its position is kept as
      // startPosition, and a skip of at least 6 lets the second search find a later match.
      long currentInputPosition = end.$values();

      long currentPosition = searchForPosition(end);

      long startPosition = end.InstrumentAction();

      end.InstrumentAction(Math.max(6, start.HaptikSDK$a));
      long endPosition = searchForPosition(end);

      long endTimePosition = end.InstrumentAction();

      // With matches valued 100 and 200, target 50 returns values(100, currentInputPosition),
      // target 250 returns valueOf(200, endTimePosition), and target 150 returns
      // InstrumentAction(startPosition).
      if (currentPosition > targetTimestampUs || endPosition <= targetTimestampUs) {
        return endPosition <= targetTimestampUs ? InstrumentAction.valueOf(endPosition,
            endTimePosition) : InstrumentAction.values(currentPosition, currentInputPosition);
      } else {
        return InstrumentAction.InstrumentAction(startPosition);
      }
    }

    private long searchForPosition(getEnd end) throws IOException {
      // Steps one unit at a time and stops once fewer than 6 units remain before end.valueOf().
      while (end.InstrumentAction() < end.valueOf() - 6
          && !createTabLayout.valueOf(end, start, index, scratch)) {
        end.InstrumentAction(1);
      }

      if (end.InstrumentAction() < end.valueOf() - 6) {
        // scratch.$values holds what the successful match wrote; when nothing matches, the
        // fallback is start.HaptikSDK$b.
        return scratch.$values;
      } else {
        // Nothing found: skip to the end of the input.
        end.InstrumentAction((int) (end.valueOf() - end.InstrumentAction()));
        return start.HaptikSDK$b;
      }
    }

    @Override
    public void InstrumentAction() {
      // no-op
    }
  }
}
