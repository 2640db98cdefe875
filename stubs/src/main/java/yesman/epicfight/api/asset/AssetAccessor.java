// Stand-in for Epic Fight's asset accessor.
package yesman.epicfight.api.asset;

import java.util.function.Supplier;

public interface AssetAccessor<O> extends Supplier<O> {
}
