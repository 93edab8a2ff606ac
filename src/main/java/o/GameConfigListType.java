package o;

import com.app.dream11.model.GameConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/*package */
class GameConfigListType extends TypeToken<List<GameConfig>> {
}
