package subtitle;

import java.util.Collections;
import java.util.List;

import p4.h_2;

/**
 * A {@link h_2} holding either no cue or a single cue that starts at time zero.
 */
@Deprecated
public final class EmptySubtitle implements h_2 {

  public static final EmptySubtitle EMPTY = new EmptySubtitle();

  public final List<p4.a_2> cues;

  public EmptySubtitle(p4.a_2 cue) {
    cues = Collections.singletonList(cue);
  }

  public EmptySubtitle() {
    cues = Collections.emptyList();
  }

  @Override
  public int f(long timeUs) {
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int i() {
    return 1;
  }

  @Override
  public long g(int index) {
    c5.a_2.b(index == 0);
    return 0;
  }

  @Override
  public List<p4.a_2> h(long timeUs) {
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

}
