/*
 * Turns an HTTP response body into a typed value with Gson through JsonUtils. The target is either
 * the Class given to the constructor or, when that is null, the type argument that a subclass
 * declares, which is resolved once and cached in type. Plain classes, parameterized types and
 * other types take separate parse paths. ApiResponse bodies are also checked by their code, so a
 * non-zero code becomes an exception instead of a value.
 */
package app.net;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.leon.lib.net.ApiResponse;
import me.leon.lib.net.SimpleResponse;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述　: json 转换
 */
public class JsonConverter<T> implements Converter<T> {

    /**
     * Resolved lazily from the generic superclass; it stays null while clazz is set, so every call
     * then goes through parseClass.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz != null) return parseClass(response, clazz);
            // 未指定解析类时，取子类声明的泛型参数
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        if (type instanceof ParameterizedType)
            return parseParameterized(response, (ParameterizedType) type);
        else if (type instanceof Class)
            return parseClass(response, (Class) type);
        else
            return parseType(response, type);
    }

    private T parseClass(Response response, Class<?> convertClass) throws Exception {
        if (convertClass == null)
            return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray read the whole body as text instead of going through
        // Gson.
        if (convertClass == String.class) {
            return (T) body.string();
        } else if (convertClass == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (convertClass == JSONArray.class) {
            return (T) new JSONArray(body.string());
        }
        T t = JsonUtils.fromJson(jsonReader, convertClass);
        response.close();
        return t;
    }

    private T parseType(Response response, Type type) {
        if (type == null)
            return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = JsonUtils.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    private T parseParameterized(Response response, ParameterizedType type) {
        if (type == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;

        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();
        // Only the first type argument is inspected, for example Void in ApiResponse<Void>.
        Type typeArgument = type.getActualTypeArguments()[0];
        if (rawType == ApiResponse.class) {
            // ApiResponse<Void> is read as SimpleResponse and converted with toHTTPResponse, with
            // no code check.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = JsonUtils.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toHTTPResponse();
            } else {
                ApiResponse apiResponse = JsonUtils.fromJson(jsonReader, type);
                response.close();
                // Code 0 is success; 104 and 105 get fixed messages, and any other code puts the
                // code and the server's msg into the exception text.
                int code = apiResponse.getCode();
                if (code == 0) {
                    return (T) apiResponse;
                } else if (code == 104) {
                    throw new IllegalStateException("用户授权信息无效");
                } else if (code == 105) {
                    throw new IllegalStateException("用户收取信息已过期");
                } else {
                    throw new IllegalStateException("错误代码：" + code + "，错误信息：" + apiResponse.getMsg());
                }
            }
        } else {
            // Any other generic type, such as a List of items, is handed straight to Gson.
            T t = JsonUtils.fromJson(jsonReader, type);
            response.close();
            return t;
        }
    }

}
