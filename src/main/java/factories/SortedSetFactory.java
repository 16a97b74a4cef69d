package factories;

import common.InstanceFactory;

/** An InstanceFactory whose h() makes a new empty sorted set. */
public interface SortedSetFactory extends InstanceFactory {
}
