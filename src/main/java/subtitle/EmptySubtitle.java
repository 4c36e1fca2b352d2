/*
 * Reports exactly one event, at time zero. getCues returns the stored list from time 0 onward and
 * an empty list before it: getCues(-5) gives nothing and getCues(0) gives cues.
 * getNextEventTimeIndex returns 0 for negative times and -1 once no event lies ahead. getEventTime
 * accepts only index 0.
 */
package subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} holding either no cue or a single cue that starts at time zero.
 */
@Deprecated
public final class EmptySubtitle implements Subtitle {

  public static final EmptySubtitle EMPTY = new EmptySubtitle();

  public final List<Cue> cues;

  public EmptySubtitle(Cue cue) {
    cues = Collections.singletonList(cue);
  }

  public EmptySubtitle() {
    cues = Collections.emptyList();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

}
